/*
 * Holds the AnalyticsSender for the start-number profile code and defines no methods.
 */
package app.profile.startnumber

import app.analytics.AnalyticsSender

class Analytics(val sender: AnalyticsSender) {

}
