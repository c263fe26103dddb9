-- The database the controllers use: sign-up inserts (id, user, password, gender, age, mail, 0), and login reads user and password.
CREATE DATABASE IF NOT EXISTS seriousgamedb;
USE seriousgamedb;

CREATE TABLE IF NOT EXISTS usertable (
    id INT NOT NULL,
    user VARCHAR(255) NOT NULL,
    password VARCHAR(255) NOT NULL,
    gender VARCHAR(255),
    age INT,
    mail VARCHAR(255),
    score INT NOT NULL DEFAULT 0
);

INSERT INTO usertable (id, user, password, score)
SELECT 1, 'admin', 'admin', 0 FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM usertable WHERE user = 'admin');
