/*
 * Holds app update information as two immutable data classes: a top-level record of string
 * properties plus one nested MousseVersionData. The nested record carries the Boolean
 * mousse_if_force and the strings mousse_new_version and mousse_update_text, alongside further
 * string fields. Both classes carry @Keep, so code shrinking leaves them and their members in
 * place. There is no logic here beyond the generated data-class members. Every property is
 * non-nullable.
 */
package com.example.wallpapermousse.bean

import androidx.annotation.Keep

/**
 * app更新获取的信息
 */
@Keep
data class AppUpdateInfoBean(
    val `0NClLLGyQhthG`: String,
    val `3Wf8wRiLWHA5`: String,
    val `7sP3RM`: String,
    val `7wen1`: String,
    val `9vakMg7`: String,
    val CtoKFEbQWvq: String,
    val DABxC: String,
    val Euadrv0sAHuOMOz: String,
    val G2l6vnryYUgjD: String,
    val Git4ddLtyDGk5CL: String,
    val HP0LNS: String,
    val JKak6AK0Stwdg2z: String,
    val JonLb: String,
    val PLgoz: String,
    val QIVjlqMX4FS25L: String,
    val SmeRbgk8NB: String,
    val Ts3fIA5u0WOmmd: String,
    val VDN8qDxh4DX: String,
    val cMxdDF: String,
    val d2pmJmZz: String,
    val ddZzVd: String,
    val fqP1fVbo1p: String,
    val h7nuKdQ: String,
    val kiB7uANtI: String,
    val mousse_version_data: MousseVersionData,
    val nsbnWmvGHvz: String,
    val rlyVy0K: String,
    val uSxxfjLcKR: String
) {
    @Keep
    data class MousseVersionData(
        val `0mJPa6mBKSK`: String,
        val `2A6CN`: String,
        val `3STLVsYoEFssLjL`: String,
        val `6VfF2HDzS`: String,
        val `8adNh`: String,
        val AcQv7: String,
        val CwlfdtEgvPXyD6: String,
        val F2gECPssxuxK: String,
        val IDBCUbE7gSLMIZ: String,
        val Kz5re: String,
        val U9q3uDs8dT11QbP: String,
        val V8jvKcSBS2T: String,
        val XO5k8TA3X: String,
        val XSLnT: String,
        val ZjoeFahwE9f: String,
        val e3LdH6y6o: String,
        val fYmfA: String,
        val gA32ElH: String,
        val j6Rop2zN13: String,
        val kns9cdlXnwSy: String,
        val mG1MxLeKF7wFUo: String,
        val mousse_if_force: Boolean,
        val mousse_new_version: String,
        val mousse_update_text: String,
        val oE2EokG0LdzXtN: String,
        val oxbajd: String,
        val rk6elV: String,
        val t8DmqAGuX9EEjm: String,
        val zcEbVpMaZMI33J: String,
        val zhLPstrSKjEbo: String
    )
}
