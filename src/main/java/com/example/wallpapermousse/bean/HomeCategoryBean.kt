/*
 * Holds a home category list as one wrapper whose data field carries Data records. Each record has
 * an integer id, name and name_display text, a tag_pic string and many more string properties, all
 * non-null and read-only.
 */
package com.example.wallpapermousse.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its property names stay the
 * same in release builds.
 */
@Keep
data class HomeCategoryBean(
    val data: List<Data>,
) {
    /**
     * The nested record needs its own Keep, because the outer class's annotation does not cover
     * it.
     */
    @Keep
    data class Data(
        val `3EE6j4Q2`: String,
        val `5OBYbOngC`: String,
        val `8r2yF8hfO`: String,
        val `9J8l99CQaa8kH`: String,
        val `9yrcOLggjD32Pd`: String,
        val AEjJn91kbDBC: String,
        val BApWb89AvUkAj: String,
        val C3BzN: String,
        val SB6DDrwYt: String,
        val T3kYWGUUc2L: String,
        val WJW0q: String,
        val XnGyJl4tRQT1WKb: String,
        val dBpCU2rckXXMhBn: String,
        val id: Int,
        val name_display: String,
        val jbvr7: String,
        val l3gewxBBJsBXK: String,
        val name: String,
        val niU5daKIkhs: String,
        val rT1qIaO2d: String,
        val tDAoqYb: String,
        val tag_pic: String,
        val uJtYgXI: String,
        val uMJWwH: String,
        val yYJ25x1Mcou9: String,
        val zmR93pa: String
    )
}
