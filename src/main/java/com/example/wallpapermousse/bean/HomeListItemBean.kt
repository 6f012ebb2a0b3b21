package com.example.wallpapermousse.bean

import androidx.annotation.Keep

/**
 * One page of a tag's wallpapers.
 */
@Keep
data class HomeListItemBean(
    val records: List<Record>,
    val total_page: Int
) {
    @Keep
    data class Record(
        val id: Int,
        val tag_id: Int,
        val pic_url: String
    )
}
