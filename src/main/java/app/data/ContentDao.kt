package app.data

import com.cyravel.quiz.data.database.content.ContentDatabase_Impl

/** The category DAO of the content database. */
class ContentDao(@JvmField val database: ContentDatabase_Impl)
