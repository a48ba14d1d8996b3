package com.evraria.lib_base.constants

/**
 * Switches that depend on the build, such as the store channel.
 */
object SwitchConfig {
    var currentChannel = ""
}
