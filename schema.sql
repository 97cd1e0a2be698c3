CREATE DATABASE IF NOT EXISTS i4;
USE i4;

CREATE TABLE IF NOT EXISTS countries (
    id INT AUTO_INCREMENT PRIMARY KEY,
    country VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS cities (
    id INT AUTO_INCREMENT PRIMARY KEY,
    city VARCHAR(100) NOT NULL,
    countryid INT NULL,
    ucity VARCHAR(100),
    FOREIGN KEY (countryid) REFERENCES countries(id)
);

CREATE TABLE IF NOT EXISTS hotels (
    id INT AUTO_INCREMENT PRIMARY KEY,
    hotel VARCHAR(100) NOT NULL,
    countryid INT NULL,
    cityid INT NULL,
    stars SMALLINT,
    cost DOUBLE,
    info VARCHAR(1000),
    FOREIGN KEY (countryid) REFERENCES countries(id),
    FOREIGN KEY (cityid) REFERENCES cities(id)
);

CREATE TABLE IF NOT EXISTS images (
    id INT AUTO_INCREMENT PRIMARY KEY,
    hotelid INT,
    imagepath VARCHAR(255),
    FOREIGN KEY (hotelid) REFERENCES hotels(id)
);
