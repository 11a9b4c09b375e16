package zoom
