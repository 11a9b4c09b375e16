package app.state

class ErrorHolder
