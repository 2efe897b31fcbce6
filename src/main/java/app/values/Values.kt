package app.values

data class DateTimeValue(val timestampMillis: Long)

data class ColorValue(val argb: Int)

data class UrlValue(val value: String)
