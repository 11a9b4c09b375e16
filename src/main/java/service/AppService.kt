package service

/** The field the activities inject as appService is the one their content reads as navigationManager. */
typealias AppService = app.navigation2.NavControllerStack
