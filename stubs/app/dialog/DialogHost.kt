// Stand-in for the dialog host type QuestDao keeps.
package app.dialog

interface DialogHost
