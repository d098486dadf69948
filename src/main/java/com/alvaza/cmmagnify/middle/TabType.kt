/*
 * Tab kinds are matched by exact, case-sensitive name against the remote tab list, so renaming an
 * entry drops that tab.
 */
package com.alvaza.cmmagnify.middle

/**
 * The main screen's tab kinds; the remote tab list names them by [name].
 */
@Suppress("EnumEntryName")
enum class TabType {
    browser, bdnews, photo, joke, weather, callshow, callshow_classify, sports, pedometer, learning,
    brain, drink, idiom, answer, cook, my, novel, ttvideo, magnifier, magnifier_pure, magnifier_main,
    account
}
