package link

/** The in-app link router under the package the exclusive page imports: route.ReportSubmitter. */
typealias ReportSubmitter = route.ReportSubmitter
