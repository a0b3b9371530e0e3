/*
 * Lists three cache strategies; the default is the hash map.
 */
package app.cache

enum class CacheType {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        val default: CacheType = HASH_MAP
    }
}
