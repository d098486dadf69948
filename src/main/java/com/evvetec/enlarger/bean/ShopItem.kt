package com.evvetec.enlarger.bean

import androidx.annotation.DrawableRes

/**
 * One frame in a shop; items are matched by id.
 */
data class ShopItem(val id: Int, @DrawableRes val imgRes: Int)
