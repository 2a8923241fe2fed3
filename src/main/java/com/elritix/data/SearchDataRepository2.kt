package com.elritix.data

/**
 * No members and no constructor parameters; only the implicit no-argument constructor exists.
 */
class SearchDataRepository2
