package com.evraria.module_main;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int fab_margin = 2131165542;

    private dimen() {}
  }

  public static final class drawable {
    public static final int cuotiku = 2131231179;

    public static final int fankui = 2131231189;

    public static final int guanyu = 2131231194;

    public static final int haopin = 2131231195;

    public static final int ic_back_white = 2131231204;

    public static final int ic_main_home_audio_extraction = 2131231227;

    public static final int ic_main_home_audio_synthesis = 2131231228;

    public static final int ic_main_home_format_conversion = 2131231229;

    public static final int ic_main_home_top_banner = 2131231230;

    public static final int ic_main_home_top_title = 2131231231;

    public static final int ic_main_mine_about = 2131231232;

    public static final int ic_main_mine_clear = 2131231233;

    public static final int ic_main_mine_feed = 2131231234;

    public static final int ic_main_mine_privacy = 2131231235;

    public static final int ic_main_mine_set = 2131231236;

    public static final int qingchu = 2131231485;

    public static final int shape_main_mine_into = 2131231508;

    public static final int shoucang = 2131231511;

    private drawable() {}
  }

  public static final class id {
    public static final int flAd = 2131296605;

    public static final int flBannerAd = 2131296606;

    public static final int ivAudioExtraction = 2131296686;

    public static final int ivAudioSynthesis = 2131296687;

    public static final int ivFormatConversion = 2131296689;

    public static final int ivHomeBanner = 2131296690;

    public static final int ivHomeTitle = 2131296691;

    public static final int ivSet = 2131296696;

    public static final int rvHistory = 2131296990;

    public static final int stAboutUs = 2131297097;

    public static final int stAllAgreement = 2131297098;

    public static final int stClearCache = 2131297099;

    public static final int stContactServer = 2131297100;

    public static final int stUserFeedBack = 2131297101;

    public static final int titleBar = 2131297172;

    public static final int tv1 = 2131297213;

    public static final int tv2 = 2131297215;

    public static final int tvMore = 2131297235;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_main_home = 2131492995;

    public static final int fragment_main_mine = 2131492996;

    private layout() {}
  }

  public static final class string {
    public static final int hello_blank_fragment = 2131886465;

    public static final int main_classify_fragment = 2131886521;

    public static final int main_home_fragment = 2131886522;

    public static final int main_mine_fragment = 2131886527;

    public static final int main_picture_fragment = 2131886528;

    private string() {}
  }

  public static final class style {
    public static final int roundedCornerImageStyle = 2131952692;

    public static final int roundedCornerImageStyle10 = 2131952693;

    private style() {}
  }
}
