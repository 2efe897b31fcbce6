package app.lifecycle

abstract class CreationExtras
