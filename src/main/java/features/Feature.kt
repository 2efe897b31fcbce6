package features

typealias Feature = feature.Feature
