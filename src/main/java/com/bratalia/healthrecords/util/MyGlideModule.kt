package com.bratalia.healthrecords.util

import com.bumptech.glide.module.AppGlideModule

/**
 * All behaviour comes from AppGlideModule; this subclass adds no members of its own.
 */
class MyGlideModule : AppGlideModule()
