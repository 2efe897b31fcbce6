package storage

typealias PreferenceStore = settings.PreferenceStore
