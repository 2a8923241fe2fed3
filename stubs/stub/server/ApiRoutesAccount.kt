package stub.server

/** Routes of the API server stand-in for login, account, email, settings, feedback and notifications (registered by ApiRoutes' init). */
internal fun ApiRoutes.accountRoutes() {
}
