package app.navigation2
