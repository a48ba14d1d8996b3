package com.evraria.koreandrama

/**
 * The texts of the privacy notice: which permissions the app asks for and which SDKs it uses.
 */
object PrivacyData {
    const val permissionDescription =
        "存储权限：读取和保存您选择的音频、视频文件；\n麦克风权限：语音转文字时录制您的声音；\n网络权限：加载协议页面与广告。"

    const val sdkDescription =
        "音频编辑SDK：音频格式转换、视频提取音频与草稿编辑；\n语音识别SDK：将录音转换为文字；\n广告SDK：展示广告。"
}
