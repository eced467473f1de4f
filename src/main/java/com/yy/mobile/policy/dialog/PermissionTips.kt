/*
 * Holds fixed Chinese explanation texts shown before asking for location, camera, calendar or
 * microphone access, plus one covering microphone and camera together.
 */
package com.yy.mobile.policy.dialog

/**
 * 权限需要采集的时候使用
 */
object PermissionTips {
    val LOCATION = "若您授权地理位置权限，该权限将用于发现附近的直播内容，当您开播时也会推荐给附近的人观看，建议您允许以保证体验的流畅"

    val CAMERA = "若您授权相机权限，该权限将用于直播开播、修改头像、小视频拍摄或个人动态的发布，建议您允许以保证体验的流畅"

    val CALENDAR = "若您授权日历权限，该权限将用于提醒您已预约的直播活动，以免您错过精彩节目，建议您允许以保证体验的流畅"

    val MICROPHONE = "若您授权麦克风权限，该权限将用于直播开播、小视频拍摄收音、直播间内语音交流，建议您允许以保证体验的流畅"

    val MICANDCAMERA = "若您授权以上权限，将用于直播、小视频功能的拍摄与收音、修改头像与个人动态发布，建议您允许以保证体验的流畅"
}
