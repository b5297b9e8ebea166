package app.core

/**
 * State kept beside a TwilightManager that reads locations.
 */
class StateHolder
