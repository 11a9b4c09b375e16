package app.notes.domain

/** The notes repository as the domain sees it. */
interface NoteGateway
