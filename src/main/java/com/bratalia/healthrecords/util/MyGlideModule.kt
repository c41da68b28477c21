package com.bratalia.healthrecords.util

import e.a_2

/**
 * All behaviour comes from a_2; this subclass adds no members of its own.
 */
class MyGlideModule : a_2()
