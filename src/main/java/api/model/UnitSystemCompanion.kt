package api.model

/** UnitSystem.Companion. */
class UnitSystemCompanion
