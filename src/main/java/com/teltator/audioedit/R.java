package com.teltator.audioedit;

public final class R {
  private R() {}

  public static final class color {
    public static final int colorAccent = 2131099746;

    public static final int colorPrimary = 2131099749;

    public static final int colorPrimaryDark = 2131099750;

    private color() {}
  }

  public static final class id {
    public static final int btn_cut_audio = 2131296441;

    public static final int btn_insert_audio = 2131296442;

    public static final int btn_mix_audio = 2131296443;

    public static final int btn_pick_audio_1 = 2131296444;

    public static final int btn_pick_audio_2 = 2131296445;

    public static final int btn_play_audio = 2131296446;

    public static final int et_end_time = 2131296581;

    public static final int et_start_time = 2131296585;

    public static final int fl_content = 2131296608;

    public static final int sb_audio_1 = 2131297012;

    public static final int sb_audio_2 = 2131297013;

    public static final int tv_audio_length_1 = 2131297255;

    public static final int tv_audio_length_2 = 2131297256;

    public static final int tv_audio_path_1 = 2131297257;

    public static final int tv_audio_path_2 = 2131297258;

    public static final int tv_msg_info = 2131297295;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 2131492900;

    public static final int fragment_cut = 2131492992;

    public static final int fragment_insert = 2131492993;

    public static final int fragment_main = 2131492994;

    public static final int fragment_mix = 2131492997;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_round = 2131623937;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131886247;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131951626;

    private style() {}
  }
}
