/*
 * Response wrapper carrying a list of course comments plus status and error fields.
 */
package com.elvato.commercialcollege.bean

data class VideoCommentBean(val `data`: List<VideoCommentData>,
                            val error_code: String,
                            val error_msg: String,
                            val status: Boolean)
