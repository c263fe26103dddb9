#!/usr/bin/env bash
# Installs MariaDB when missing, starts it on localhost:3306, lets root log in with the controllers' password
# and loads db/schema.sql. Safe to run twice.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb -u root -e "ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('DB_PASSWORD')"
mariadb -u root < schema.sql
