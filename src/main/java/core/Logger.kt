package core

typealias Logger = logging.AppLogger
