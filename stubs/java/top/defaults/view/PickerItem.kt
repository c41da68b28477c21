/*
 * Stand-in for the item type of top.defaults.view.PickerView (the wheel picker library): one line
 * of text.
 */
package top.defaults.view

class PickerItem(@JvmField val text: String)
