package com.evraria.lib_base.constants

/**
 * App identity values, filled in by the application at start.
 */
object AppConfigInfo {
    var APP_COMPANY = ""
    var APP_DEBUG = false
    var BASE_RELEASE_URL = ""
    var APP_NAME = ""
    var APPLICATION_ID = ""
    var APP_PRIVACY_URL = ""
}
