/*
 * Declares the content Room database with three abstract DAO accessors, plus alias accessors that
 * return the same three objects under other names.
 */
package com.cyravel.quiz.data.database.content

import androidx.room.RoomDatabase
import app.data.ContentDao
import app.data.DataHolder
import app.data.QuestDao

abstract class ContentDatabase : RoomDatabase() {
    abstract fun dataHolder(): DataHolder

    abstract fun categoryDao(): QuestDao

    abstract fun progressDao(): ContentDao

    // The providers read the same three DAOs under these names.
    fun contentDao(): QuestDao = categoryDao()

    fun categorySource(): DataHolder = dataHolder()

    fun themeSource(): ContentDao = progressDao()
}
