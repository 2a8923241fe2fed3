package com.elritix.data.drawer

/** The drawer's data source, handed to the drawer's callbacks. */
class DrawerDataRepository
