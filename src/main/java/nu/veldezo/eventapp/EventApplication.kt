/*
 * Declares the application class; all of its behavior comes from EventBaseApplication.
 */
package nu.veldezo.eventapp

import app.navigation.actions.EventBaseApplication

class EventApplication : EventBaseApplication()
