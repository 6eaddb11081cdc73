package com.ixsatix.editor.image.api

/**
 * 编辑器模式, mode 是与 H5 编辑器约定的取值
 */
enum class EditorMode(val mode: String) {
    COMPANY("company"),
    USER("user")
}
