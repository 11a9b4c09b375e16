/*
 * Maps every key of the JSONObject to its getString value.
 */
package com.amplifyframework.api.aws.utils

import org.json.JSONObject

fun JSONObject.toStringMap(): Map<String, String> =
    keys().asSequence().associateWith { getString(it) }
