package com.melsato.drama.bean

/** Empty reply of the placeholder screens' NoModel. */
class NoBean
