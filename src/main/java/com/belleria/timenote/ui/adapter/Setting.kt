/*
 * A settings row: a title with an icon resource id.
 */
package com.belleria.timenote.ui.adapter

data class Setting(val title: String, val res: Int)
