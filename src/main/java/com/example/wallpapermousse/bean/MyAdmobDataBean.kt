/*
 * Holds one record as plain immutable data. Every outer property is a String except result, which
 * holds a list of nested Result entries. Each Result adds an Int mousse_video_award and a
 * param_info list of strings to its own String fields.
 */
package com.example.wallpapermousse.bean

import androidx.annotation.Keep

@Keep
data class MyAdmobDataBean(
    val `0gwuZV`: String,
    val `0pWL6uNive7`: String,
    val `3Nv2u`: String,
    val `5lz49ReRFF5fG`: String,
    val `68miCFYW4OUTbt`: String,
    val `731aApgWYHM`: String,
    val A1ZzalqTzx9: String,
    val EylGo8MUgBzM4P: String,
    val FI1RPYv: String,
    val KUDsC5ZQgkz4: String,
    val Ki75MFp7DYB7cy: String,
    val OL2hhmrLUkdH: String,
    val OWQx2vcQE: String,
    val PZbiqh4MZMQU: String,
    val Rq2Fy5RembtcF: String,
    val RzAcoQ2uBcwQZ64: String,
    val UycGDtkcza82CPx: String,
    val Y2z0W8V: String,
    val c1hQFe: String,
    val cC2wY7d42HNhJsw: String,
    val co0h6sCVO: String,
    val d2AUYR2d3: String,
    val hNG2fl: String,
    val hr1ANmcxvf: String,
    val ls5ke: String,
    val result: List<Result>,
    val s19wAt: String,
    val s5NxF0LeiaPF: String,
    val valkWyLxD0RHjZ: String,
    val xkB04s: String,
    val zuHwXMu3OhUK: String
) {
    @Keep
    data class Result(
        val `514pxK4WOQ`: String,
        val `54iLs`: String,
        val `8IPaufwdco`: String,
        val `94TgcLJgyzOLj`: String,
        val DhXCTegjKB: String,
        val L8OYxMq: String,
        val MBMGEc: String,
        val SFPAuuHq0eus41t: String,
        val U6Yq29B: String,
        val Xdd8lJO: String,
        val Zx6TIqgsNcfSK: String,
        val a8yfLPygIEC: String,
        val dOF6w: String,
        val flag: String,
        val mousse_video_award: Int,
        val gpN6nmzgoL: String,
        val hMVlVz: String,
        val jRaGN9hPOvg: String,
        val param_info: List<String>,
        val plbUrxIKr5: String,
        val sgn4GAs: String,
        val vW4skAjeb6Tk: String,
        val vmE2niQfbXtF: String,
        val yHE1dItCeQGv: String
    )
}
