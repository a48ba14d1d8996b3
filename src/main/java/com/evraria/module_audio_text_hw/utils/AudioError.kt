/*
 * Maps the integer error codes reported by the audio features to short Chinese messages that can
 * be shown to the user. A single when expression does all the work, and it never throws. Codes
 * that are not listed, including 0 or negative values, fall through to a generic "system or
 * unknown error" text, so the result is never empty.
 */
package com.evraria.module_audio_text_hw.utils

object AudioError {

    /**
     * Each code appears in exactly one branch, so the order of the branches does not matter; 3001
     * and 3003 being listed after 3007 changes nothing. Several codes share a message even when
     * they sit in separate branches: 3003 and 8003 both ask about storage space, 3007 and 8007
     * both reject special characters in file names, and 8006 and 4002 both ask for a correct
     * folder path.
     */
    fun errorString(errCode: Int): String {
        // Every branch, including else, assigns this variable, so it is always set before the
        // return.
        var retMessageString: String
        when (errCode) {
            1001 -> {
                retMessageString =
                    "传入8、16、24、32位深。"
            }
            1002 -> {
                retMessageString =
                    "传入单声道和双声道。"
            }
            1003 -> {
                retMessageString =
                    "传入支持的采样率：7350、8000、11025、12000、16000、22050、24000、32000、44100、48000、64000、88200、96000。"
            }
            1004 -> {
                retMessageString =
                    "传支持的位深、声道数、采样率组合。"
            }
            1005 -> {
                retMessageString =
                    "输出文件夹为空。"
            }
            1006 -> {
                retMessageString =
                    "输出文件已存在。"
            }
            1009 -> {
                retMessageString =
                    "传入支持的编码格式：WAV、MP3、FLAC。"
            }
            1010 -> {
                retMessageString = "手机不支持使用"
            }
            1011 -> {
                retMessageString =
                    "后缀与编码格式不符合。"
            }
            1012 -> {
                retMessageString =
                    "上传内容存在敏感信息，请调整后重试。"
            }
            // These four unrelated numbers are grouped because they all report the same
            // slow-network message.
            1007, 1013, 2009, 11302 -> {
                retMessageString =
                    "网络较慢，请检查网络。"
            }
            2002 -> {
                retMessageString =
                    "没有存储卡读写权限。"
            }
            2003 -> {
                retMessageString =
                    "源文件路径非法。"
            }
            2004 -> {
                retMessageString =
                    "输出文件路径非法。"
            }
            2005 -> {
                retMessageString =
                    "转换格式为空。传入非空音频格式。"
            }
            2006 -> {
                retMessageString =
                    "目前支持MP3、WAV、FLAC。"
            }
            // These codes give the same "internal error, contact the developer" text as 3006
            // further down.
            2007, 2008 -> {
                retMessageString =
                    "内部错误，联系开发者进行解决"
            }
            3002 -> {
                retMessageString =
                    "确认视频路径是否存在。"
            }
            3004 -> {
                retMessageString =
                    "请更换带有音频的视频。"
            }
            3005 -> {
                retMessageString =
                    "暂不支持该视频格式,请更换其他支持的视频。"
            }
            3006 -> {
                retMessageString =
                    "内部错误，联系开发者进行解决"
            }
            3007 -> {
                retMessageString =
                    "音频文件名不合法,检查音频文件名是否包含/\\?*:<>|等特殊字符，如果包含请修改。"
            }
            3001 -> {
                retMessageString =
                    "等待当前提取任务结束，再进行新的任务提取。"
            }
            3003 -> {
                retMessageString =
                    "确认是否有足够存储空间。"
            }
            8008 -> {
                retMessageString =
                    "输入可用的音频文件。"
            }
            8003 -> {
                retMessageString =
                    "确认是否有足够存储空间。"
            }
            8006 -> {
                retMessageString =
                    "更换为正确的文件夹路径。"
            }
            8007 -> {
                retMessageString =
                    "音频文件名不合法,检查音频文件名是否包含/\\?*:<>|等特殊字符，如果包含请修改。"
            }
            8010 -> {
                retMessageString =
                    "选择存在的素材。"
            }
            // The message states the allowed audio length for on-device vocal separation as 3 to
            // 600 seconds inclusive.
            8011 -> {
                retMessageString =
                    "端侧人声分离限定音频时长是[3, 600]，单位：秒。 请合理修改音频文件时长。"
            }
            4002 -> {
                retMessageString =
                    "更换为正确的文件夹路径。"
            }
            4003 -> {
                retMessageString =
                    "更换为正常的音频文件。"
            }
            4001 -> {
                retMessageString =
                    "等待当前提取任务结束，再进行新的任务分离。"
            }
            8016 -> {
                retMessageString =
                    "设备无足够空闲空间异常。"
            }
            else -> {
                // Any code not matched above, for example 9999, ends up here.
                retMessageString = "系统错误或未知错误。"
            }
        }
        return retMessageString
    }
}
