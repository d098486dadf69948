/*
 * The two layout styles a main enlarger fragment can request.
 */
package com.evvetec.enlarger.view

/**
 * Which tile layout MagnifyingStyleLayout inflates.
 */
enum class MagnifyingStyle {
    DEFAULT,
    UI2
}
