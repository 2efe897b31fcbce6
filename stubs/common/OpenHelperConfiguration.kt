// Stand-in for SupportSQLiteOpenHelper.Configuration under its long name.
package common

typealias OpenHelperConfiguration = D6.n_2
