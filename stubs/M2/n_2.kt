// Stands in for a WorkManager internal store (n_2) that the home view model only receives.
package M2

class n_2
