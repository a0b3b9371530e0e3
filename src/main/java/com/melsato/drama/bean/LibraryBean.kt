/*
 * Pairs a mutable name and integer img with one nested LibraryChildBean on top of BaseBean.
 */
package com.melsato.drama.bean

class LibraryBean(
    var name: String = "",
    var img :Int,
    var libraryChildBean: LibraryChildBean
):BaseBean()
