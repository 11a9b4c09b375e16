package app.registry

class EntryRegistry
