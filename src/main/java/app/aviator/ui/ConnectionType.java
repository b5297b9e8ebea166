package app.aviator.ui;

public enum ConnectionType {
    Wifi, Cellular;
}
