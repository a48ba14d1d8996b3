package com.evraria.lib_base.entity

/**
 * What the privacy page shows: the company, the permissions asked and the SDKs used.
 */
data class PrivacyEntity(
    val companyName: String,
    val permissionDescription: String,
    val sdkDescription: String
)
