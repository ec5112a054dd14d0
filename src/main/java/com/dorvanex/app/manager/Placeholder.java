package com.dorvanex.app.manager;

class Placeholder {
}
