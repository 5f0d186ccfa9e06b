package com.renvoro.health.customer100.ui.health.presenter;

// Marker event without any data
public class EventUpdateHealthFragment {
}
